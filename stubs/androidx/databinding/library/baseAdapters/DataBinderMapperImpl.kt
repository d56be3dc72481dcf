// Stands for the data-binding adapters library's generated mapper
// (androidx.databinding.library.baseAdapters.DataBinderMapperImpl): it binds no layouts of its own.
package androidx.databinding.library.baseAdapters

import app.binding.BinderMapper

class DataBinderMapperImpl : BinderMapper()
