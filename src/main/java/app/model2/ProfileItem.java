/*
 * Represents one key entry in a profile: its original index, display name and icon resource, plus
 * editable state. changedKeyIndex starts equal to keyIndex, and the three check flags start false;
 * all four can be changed later. equals and hashCode cover all eight fields, including the mutable
 * ones, so an item's equality and hash follow its current edits.
 */
package app.model2;



public final class ProfileItem
{
    public final int keyIndex;
    public final String keyName;
    public final int iconResId;
    public int changedKeyIndex;
    public final boolean isAdditionalOption;
    public boolean checkH;
    public boolean checkV;
    public boolean checkR;

    public ProfileItem(int keyIndex, String keyName, int iconResId, int flags)
    {
        // Only the bit with value 16 in flags matters and every other bit is ignored. Flags 16 or
        // 17 give false, while flags 0 or 1 give true.
        boolean isAdditionalOption = (flags & 16) == 0;
        this.keyIndex = keyIndex;
        this.keyName = keyName;
        this.iconResId = iconResId;
        this.changedKeyIndex = keyIndex;
        this.isAdditionalOption = isAdditionalOption;
        this.checkH = false;
        this.checkV = false;
        this.checkR = false;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof ProfileItem)
        {
            ProfileItem profileItem = (ProfileItem) obj;
            // keyName must be non-null, because both equals and hashCode call its methods
            // directly.
            if (this.keyIndex != profileItem.keyIndex || !this.keyName.equals(profileItem.keyName) || this.iconResId != profileItem.iconResId || this.changedKeyIndex != profileItem.changedKeyIndex || this.isAdditionalOption != profileItem.isAdditionalOption || this.checkH != profileItem.checkH || this.checkV != profileItem.checkV || this.checkR != profileItem.checkR)
            {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int hash = Integer.hashCode(this.keyIndex) * 31;
        int keyNameHash = (hash + this.keyName.hashCode()) * 31;
        int iconHash = (keyNameHash + Integer.hashCode(this.iconResId)) * 31;
        int changedHash = (iconHash + Integer.hashCode(this.changedKeyIndex)) * 31;
        int optionHash = (changedHash + Boolean.hashCode(this.isAdditionalOption)) * 31;
        int checkHHash = (optionHash + Boolean.hashCode(this.checkH)) * 31;
        int checkVHash = (checkHHash + Boolean.hashCode(this.checkV)) * 31;
        return Boolean.hashCode(this.checkR) + checkVHash;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb2 = new StringBuilder("ProfileItem(keyIndex=");
        sb2.append(this.keyIndex);
        sb2.append(", keyName=");
        sb2.append(this.keyName);
        sb2.append(", iconResId=");
        sb2.append(this.iconResId).append(", changedKeyIndex=").append(this.changedKeyIndex).append(", isAdditionalOption=");
        // The check fields appear in the text as CheckH, CheckV and CheckR, capitalized unlike
        // their field names.
        return sb2.append(this.isAdditionalOption).append(", CheckH=").append(this.checkH).append(", CheckV=").append(this.checkV)
                .append(", CheckR=").append(this.checkR).append(")").toString();
    }
}
