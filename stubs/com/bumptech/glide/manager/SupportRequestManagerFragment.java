// Stands in for Glide's SupportRequestManagerFragment (only printed here).
package com.bumptech.glide.manager;

/**
 * Extends nothing, where Glide's is a support-library Fragment.
 */
public class SupportRequestManagerFragment {
}
