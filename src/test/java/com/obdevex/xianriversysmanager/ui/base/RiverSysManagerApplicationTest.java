/*
 * Checks that Robolectric starts the app's own Application class, that its static context and
 * current-activity tracking follow activities as they are created, destroyed and finished, and
 * that every route in the generated app route table resolves to its registered destination class.
 */
package com.obdevex.xianriversysmanager.ui.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RiverSysManagerApplicationTest {

    @Test
    public void startsAsTheAppsApplicationAndTracksActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RiverSysManagerApplication);
        assertSame(RuntimeEnvironment.getApplication(), RiverSysManagerApplication.getContext());
        // ARouter.getInstance() throws unless ARouter has been initialised, so this call shows the
        // application initialised it at startup.
        ARouter.getInstance();

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        // The most recently created activity is the current one; once it is destroyed, the earlier
        // one becomes current again.
        assertSame(second.get(), RiverSysManagerApplication.getCurrentActivity());
        second.destroy();
        assertSame(first.get(), RiverSysManagerApplication.getCurrentActivity());

        // Finishing all activities marks the remaining one as finishing and leaves no current
        // activity.
        RiverSysManagerApplication.finishAllActivity();
        assertTrue(first.get().isFinishing());
        assertNull(RiverSysManagerApplication.getCurrentActivity());
    }

    @Test
    public void findsEveryRouteOfTheAppsTable() {
        Map<String, RouteMeta> table = new HashMap<>();
        // The generated group class fills the map with path-to-RouteMeta entries for the "app"
        // group.
        new ARouter$$Group$$app().loadInto(table);
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            Postcard postcard = ARouter.getInstance().build(route.getKey());
            // completion() looks up the postcard's path and fills in its destination; the route
            // key is the failure message.
            LogisticsCenter.completion(postcard);
            assertSame(route.getKey(), route.getValue().getDestination(), postcard.getDestination());
        }
    }
}
