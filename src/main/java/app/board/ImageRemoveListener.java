/*
 * Removes one attached image from the write screen when its delete button is clicked. The URL
 * leaves the shared imageUrls list, its preview leaves the strip, and the count and layout are
 * redrawn.
 */
package app.board;

import android.view.View;

import app.databinding.ViewImgAddBinding;

public final class ImageRemoveListener implements View.OnClickListener {
  public final BoardWriteFragment fragment;
  public final String imageUrl;
  public final ViewImgAddBinding imageBinding;

  public ImageRemoveListener(BoardWriteFragment fragment, String imageUrl, ViewImgAddBinding imageBinding) {
    super();
    this.fragment = fragment;
    this.imageUrl = imageUrl;
    this.imageBinding = imageBinding;
  }

  @Override
  public final void onClick(View it) {
    // ArrayList.remove(Object) drops only the first equal entry.
    this.fragment.imageUrls.remove(this.imageUrl);
    this.fragment.binding.writeAddImageLayout.removeView(this.imageBinding.getRoot());
    this.fragment.updateImageCount();
  }
}
