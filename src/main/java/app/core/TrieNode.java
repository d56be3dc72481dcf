/*
 * Builds a trie over a controller's code points, with children kept in a SparseArray keyed by code
 * point. insert descends through code points start to end inclusive, creating missing children,
 * and stores the controller on the last node. With start 0 and end 2, the entry lands three levels
 * below this node, and a later insert reaching that node replaces it.
 */
package app.core;

import android.util.SparseArray;

public final class TrieNode {
        public final SparseArray children;
        public OverlayController entry;

        public TrieNode(int capacity) {
            this.children = new SparseArray<>(capacity);
        }

        public final void insert(OverlayController controller, int start, int end) {
            int key = controller.codepointAt(start);
            SparseArray sparseArray = this.children;
            TrieNode child = sparseArray == null ? null : (TrieNode) sparseArray.get(key);
            if (child == null) {
                child = new TrieNode(1);
                sparseArray.put(controller.codepointAt(start), child);
            }
            if (end > start) {
                child.insert(controller, start + 1, end);
            } else {
                child.entry = controller;
            }
        }
    }
