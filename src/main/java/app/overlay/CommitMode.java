/*
 * The declared order fixes the ordinals 0 to 3, from USE_COMMITTED to COMMIT_DRAFT_AS_NEW_PROFILE.
 */
package app.overlay;

/**
 * How an editor session treats its layout: use the committed profile, commit the draft into the
 * profile, keep editing the draft, or save the draft as a new profile.
 */
public enum CommitMode {
    USE_COMMITTED,
    COMMIT_DRAFT_TO_PROFILE,
    CONTINUE_DRAFT_IN_EDITOR,
    COMMIT_DRAFT_AS_NEW_PROFILE
}
