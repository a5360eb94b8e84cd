/*
 * Walks every nested R class by reflection and looks up each field's name in the app's package at
 * run time. Every field that resolves must match its compile-time id. Animation ids are skipped,
 * and a minimum count makes sure the checks really ran.
 */
package bhakti.sagar.sai.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void eachShippedResourceHasTheIdThatRJavaGives() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int shipped = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "bhakti.sagar.sai.aarti");
                // getIdentifier returns 0 when no resource of that name and type exists in the
                // package, so those fields are not counted.
                if (id != 0 && type != R.anim.class) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    shipped++;
                }
            }
        }
        // A lower bound keeps the test from passing when almost nothing resolves.
        assertTrue(shipped > 60);
    }
}
