package app.types;

import aa.c_2;

public abstract class ClassNames {
    /**
     * Created once at class load from the qualified name java.lang.Class.
     */
    public static final c_2 JAVA_LANG_CLASS_ID = new c_2("java.lang.Class");
}
