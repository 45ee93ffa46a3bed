package com.dorvano.cefubao;

import com.dorvano.cefubao.util.PageUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app as a new process starts it. Robolectric keeps the loaded classes, and so their static fields, from one test to
 * the next, where a device starts a new process: this clears the app's singletons (each holds the previous test's
 * context, preferences or dialog) before the test's App starts. Named in robolectric.properties.
 */
public class FreshApp extends App {

    private static final String[] SINGLETONS = {
            "com.dorvano.cefubao.util.SharedUtil", "com.dorvano.cefubao.util.FileUtil",
            "com.dorvano.cefubao.util.CacheUtil", "com.dorvano.cefubao.util.SessionUtil",
            "com.dorvano.cefubao.util.ToastUtil", "com.dorvano.cefubao.util.UmengUtil",
            "com.dorvano.cefubao.util.ExitUtil", "com.dorvano.cefubao.util.Router",
            "com.dorvano.cefubao.widget.LoadingDialog", "de.greenrobot.event.EventBus"};

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PageUtil.pageReset();
        PageUtil.isPullGetMore = false;
        super.onCreate();
    }
}
