/*
 * Walks every layout resource constant and keeps those the generated data-binding mapper knows. It
 * inflates each one through DataBindingUtil, checks that the generated class is named after the
 * layout, and checks that every View field of the binding is set. The number of mapped layouts is
 * pinned at 46, so adding or dropping a binding layout fails the test until that number is
 * changed.
 */
package com.obdevex.xianriversysmanager.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.obdevex.xianriversysmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Every layout the app's mapper knows inflates through DataBindingUtil into its own
     * *BindingImpl, and every view field of its binding is filled. The mapper is loaded by name so
     * that this test still compiles while a binding is left out of the build.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapper mapper = (DataBinderMapper) Class.forName(
                "com.obdevex.xianriversysmanager.DataBinderMapperImpl").newInstance();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper returns 0 for a tag it does not know, so layouts without a binding are
            // skipped. Only the tag ending in _0 is looked up for each layout.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            layouts++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertEquals(name, className(name) + "BindingImpl", binding.getClass().getSimpleName());
            // The View fields are declared on the binding class the *BindingImpl extends, so the
            // superclass's fields are the ones checked.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
        }
        assertEquals(46, layouts);
    }

    /**
     * Capitalises the first letter of each underscore-separated part and joins them, so
     * activity_main becomes ActivityMain. The class name checked above is that prefix plus
     * BindingImpl.
     */
    private static String className(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
