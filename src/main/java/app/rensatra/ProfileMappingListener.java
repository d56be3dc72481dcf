package app.rensatra;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Callback that wraps each mapping list with $profile into a ProfileData and passes it to
 * owner.effects.g. It always returns Unit.INSTANCE.
 */
public final class ProfileMappingListener implements Function1 {
    public final int variant;
    public final EditProfileViewModel owner;
    public final String $profile;

    /**
     * The profile string is the second argument but is assigned last. Callers pass variant,
     * profile, view model in that order.
     */
    public ProfileMappingListener(int variant, String str, EditProfileViewModel editProfileViewModel) {
        this.variant = variant;
        this.owner = editProfileViewModel;
        this.$profile = str;
    }

    @Override
    public final Object invoke(Object p0) {
        int variant = this.variant;
        // An argument that is not a List throws ClassCastException here, before any variant runs.
        List mappingData = (List) p0;
        // Variants 0 and 1 null-check the mapping data; the default variant passes it through unchecked
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(mappingData, "mappingData");
                this.owner.effects.setValue(new ProfileData(this.$profile, mappingData));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(mappingData, "mappingData");
                this.owner.effects.setValue(new ProfileData(this.$profile, mappingData));
                break;
            default:
                this.owner.effects.setValue(new ProfileData(this.$profile, mappingData));
                break;
        }
        return Unit.INSTANCE;
    }
}
