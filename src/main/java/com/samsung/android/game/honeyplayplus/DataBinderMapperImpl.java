/*
 * Gives the data binding framework this module's mapper dependencies, here only the base-adapters
 * mapper; the static block allocates an empty SparseIntArray and keeps no reference to it.
 */
package com.samsung.android.game.honeyplayplus;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import app.binding.BinderMapper;

public class DataBinderMapperImpl extends BinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override // app.binding.BinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
