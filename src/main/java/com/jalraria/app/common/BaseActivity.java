/*
 * Base for the app's activities. onCreate points ToastUtil at the application context. loadView
 * fills every field that carries the runtime-retained id annotation with the view found under that
 * id, so it must run after the layout is set.
 */
package com.jalraria.app.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalraria.app.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

public class BaseActivity extends Activity {

    @Retention(RetentionPolicy.RUNTIME)
    public @interface id {
        int value();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(getApplicationContext());
    }

    protected void loadView() {
        // Walks from the concrete class up to, but not including, BaseActivity, so annotated
        // fields declared in intermediate bases such as BaseWebViewActivity are bound too.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                id viewId = field.getAnnotation(id.class);
                if (viewId != null) {
                    // Needed because annotated fields may be private, or protected in another
                    // package.
                    field.setAccessible(true);
                    try {
                        // An id missing from the layout leaves the field null instead of failing.
                        field.set(this, findViewById(viewId.value()));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    public View f(int id, View parent) {
        return parent.findViewById(id);
    }
}
