// Stands in for Glide's SupportRequestManagerFragment (only printed here).
package requestmanager;

public class SupportManagerFragment {
}
