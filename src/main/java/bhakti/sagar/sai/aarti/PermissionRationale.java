/*
 * Passes the rationale question straight to the activity's own check.
 */
package bhakti.sagar.sai.aarti;

final class PermissionRationale {
	public static boolean shouldShowRationale(MainActivity activity, String permission) {
			return activity.shouldShowRequestPermissionRationale(permission);
	}
}
