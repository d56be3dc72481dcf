/*
 * Wraps one SemGameRequester in a final field set once by the constructor.
 */
package app.profile2;

import android.content.Context;

import app.category2.SemGameRequester;

public final class ProfileHolder
{
    public final SemGameRequester profile;

    public ProfileHolder(Context context, SemGameRequester profile)
    {
        this.profile = profile;
    }
}
