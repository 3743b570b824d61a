// Stand-in written for this project: androidx.databinding's runtime (databinding-runtime) is not served by
// any registry. The app-level merged mapper that the data-binding compiler would generate: it lists each
// module's own mapper (each also brings in the mappers it depends on). The mappers are named by class so
// that this runtime compiles while a module is still out of the build; a module missing at run time is
// reported in the log and skipped.
package androidx.databinding;

import android.util.Log;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    private static final String[] MODULE_MAPPERS = {
            "com.fenretia.android.xiu.DataBinderMapperImpl",
            "com.cydero.library.dobyfunction.DataBinderMapperImpl",
            "com.cydero.library.user.DataBinderMapperImpl",
            "com.cydero.library.baselive.DataBinderMapperImpl",
            "com.cydero.library.livegame.DataBinderMapperImpl",
            "com.cydero.library.liveplaying.DataBinderMapperImpl",
            "com.welraro.android.sdk.DataBinderMapperImpl",
            "com.cj.xinhai.show.pay.DataBinderMapperImpl",
            "com.cydero.app.messagelibs.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        for (String className : MODULE_MAPPERS) {
            addMapper(className);
        }
    }

    private void addMapper(String className) {
        try {
            Class<?> mapperClass = Class.forName(className);
            addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w("DataBinderMapperImpl", "data-binding mapper not available: " + className, e);
        }
    }
}
