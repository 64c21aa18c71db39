package app.base;

import android.app.Application;

/**
 * Base of the data-layer models (MemberApiViewModel, PersonInfoRepository): holds the application
 * they work for.
 */
public class BaseModel {

    public final Application application; // 所属的应用

    public BaseModel(Application application) {
        this.application = application;
    }
}
