/*
 * Registers fifteen activity routes under the "app" group into a caller-supplied map, keyed by
 * path, so ARouter can resolve a path string to an activity class and its declared extras. The
 * router calls loadInto with its shared route table, and each route is built once per call and
 * stored under its path. Nothing is held in fields, so repeated calls simply overwrite the same
 * keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obdevex.xianriversysmanager.ui.activity.AcceptQuestionActivity;
import com.obdevex.xianriversysmanager.ui.activity.AddreListActivity;
import com.obdevex.xianriversysmanager.ui.activity.DailyLogActivity;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.activity.HomeNoticeActivity;
import com.obdevex.xianriversysmanager.ui.activity.LoginActivity;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;
import com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity;
import com.obdevex.xianriversysmanager.ui.activity.MyPhotoVideoActivity;
import com.obdevex.xianriversysmanager.ui.activity.NewsCenterDetailActivity;
import com.obdevex.xianriversysmanager.ui.activity.OfficeActivity;
import com.obdevex.xianriversysmanager.ui.activity.QuestionReportActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesAllActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesTrailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can load this group by name and fill its table on demand.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments follow RouteMeta.build's order: type, destination class, stored path, group,
    // parameter map, priority (-1 here) and extra (Integer.MIN_VALUE here). The parameter map
    // pairs each extra's name with a type code. The double-brace HashMap creates an anonymous
    // subclass for each route that has parameters.
    atlas.put("/app/AcceptQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, AcceptQuestionActivity.class, "/app/acceptquestionactivity", "app", new HashMap<String, Integer>() {{put("problemId", 8); }}, -1, -2147483648));
    // A null parameter map means the route declares no injectable extras.
    atlas.put("/app/AddreListActivity", RouteMeta.build(RouteType.ACTIVITY, AddreListActivity.class, "/app/addrelistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DailyLogActivity", RouteMeta.build(RouteType.ACTIVITY, DailyLogActivity.class, "/app/dailylogactivity", "app", null, -1, -2147483648));
    atlas.put("/app/HomeCheckRiverActivity", RouteMeta.build(RouteType.ACTIVITY, HomeCheckRiverActivity.class, "/app/homecheckriveractivity", "app", null, -1, -2147483648));
    atlas.put("/app/HomeNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeNoticeActivity.class, "/app/homenoticeactivity", "app", new HashMap<String, Integer>() {{put("bundle", 9); }}, -1, -2147483648));
    // Parameter names are matched exactly, so "jump_page" and "push_content" must be spelled the
    // same here and in MainActivity's map below to carry values through both screens.
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", new HashMap<String, Integer>() {{put("password", 8); put("jump_page", 8); put("phone", 8); put("push_content", 8); }}, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new HashMap<String, Integer>() {{put("jump_page", 8); put("push_content", 8); }}, -1, -2147483648));
    atlas.put("/app/ModifyPassActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPassActivity.class, "/app/modifypassactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyPhotoVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MyPhotoVideoActivity.class, "/app/myphotovideoactivity", "app", null, -1, -2147483648));
    // Map keys keep their mixed case while the stored path is lowercased, so lookups depend on
    // which of the two strings the router compares.
    atlas.put("/app/NewsCenterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsCenterDetailActivity.class, "/app/newscenterdetailactivity", "app", new HashMap<String, Integer>() {{put("newsID", 8); }}, -1, -2147483648));
    atlas.put("/app/OfficeActivity", RouteMeta.build(RouteType.ACTIVITY, OfficeActivity.class, "/app/officeactivity", "app", null, -1, -2147483648));
    // "Lon" and "Lat" share one type code, which differs from the code for "Address", so
    // coordinates and the address are read as different kinds of value.
    atlas.put("/app/QuestionReportActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionReportActivity.class, "/app/questionreportactivity", "app", new HashMap<String, Integer>() {{put("Address", 8); put("Lon", 7); put("Lat", 7); }}, -1, -2147483648));
    atlas.put("/app/RiverNotesActivity", RouteMeta.build(RouteType.ACTIVITY, RiverNotesActivity.class, "/app/rivernotesactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RiverNotesAllActivity", RouteMeta.build(RouteType.ACTIVITY, RiverNotesAllActivity.class, "/app/rivernotesallactivity", "app", null, -1, -2147483648));
    // This is the last route in the group; a new "app" activity needs its own put here with the
    // group string "app".
    atlas.put("/app/RiverNotesTrailActivity", RouteMeta.build(RouteType.ACTIVITY, RiverNotesTrailActivity.class, "/app/rivernotestrailactivity", "app", new HashMap<String, Integer>() {{put("cruiseId", 8); }}, -1, -2147483648));
  }
}
