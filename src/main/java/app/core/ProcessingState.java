/*
 * Holds a cursor over a TrieNode trie: the root, the node reached so far, a lookahead node, the
 * last code point and an offset. reset goes back to the root with state 1 and offset 0, but leaves
 * lastCodePoint and lookahead as they were.
 */
package app.core;

import java.nio.ByteBuffer;

import metadata.MetadataItem;

public final class ProcessingState {
        public final TrieNode root;
        public int state = 1;
        public TrieNode current;
        public int lastCodePoint;
        public TrieNode lookahead;
        public int offset;

        public ProcessingState(TrieNode trieNode) {
            this.root = trieNode;
            this.current = trieNode;
        }

        public final void reset() {
            this.state = 1;
            this.current = this.root;
            this.offset = 0;
        }

        public final boolean isEmojiPresentation() {
            MetadataItem item = this.current.entry.metadata();
            int fieldOffset = item.fieldOffset(6);
            // A zero field offset skips the byte check; otherwise a non-zero byte at fieldOffset
            // plus the item's position returns true.
            if (fieldOffset != 0 && ((ByteBuffer) item.buffer).get(fieldOffset + item.position) != 0) {
                return true;
            }
            // U+FE0F (variation selector 16) requests emoji presentation
            return this.lastCodePoint == 65039;
        }
    }
