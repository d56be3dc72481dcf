package app.core;

import shape.path.SizeConverter;

public final class DefaultConfig extends IntroFastForwardViewModel {
    public static final SizeConverter defaultPolicy = new SizeConverter(1);

    /**
     * Passes the given config straight to the superclass. defaultPolicy is one static instance
     * shared by all users.
     */
    public DefaultConfig(ProfileListSubmitCoroutine fontRequestEmojiCompatConfig) {
        super(fontRequestEmojiCompatConfig);
    }
}
