/*
 * Wraps EmojiCompat.Config around a given metadata loader and keeps a single shared
 * FontProviderHelper as a static default.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;

public final class DefaultConfig extends EmojiCompat.Config {
    public static final FontProviderHelper defaultPolicy = new FontProviderHelper();

    public DefaultConfig(EmojiCompat.MetadataRepoLoader fontRequestEmojiCompatConfig) {
        super(fontRequestEmojiCompatConfig);
    }
}
