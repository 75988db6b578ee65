// Stand-in for the maker's view injector (framework library, not served by any registry): binds each
// @From field of a view to the child with that id.
package com.lantalio.framework.utils.inject;

import android.view.View;

import java.lang.reflect.Field;

public class Injector {

    public static void inject(View view) {
        for (Field field : view.getClass().getDeclaredFields()) {
            From from = field.getAnnotation(From.class);
            if (from == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(view, view.findViewById(from.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
