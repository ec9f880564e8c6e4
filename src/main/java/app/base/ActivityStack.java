package app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, oldest first.
 */
public class ActivityStack {

    public static List<Activity> activities = new ArrayList<>();
}
