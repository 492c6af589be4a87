/*
 * Drives the screen for writing a post. onCreateView binds the layout, reads the preset tab number
 * from the arguments and starts a JsonRequestTask. That task's reply goes to
 * BoardWriteResponseConsumer with callType 2, the branch that fills the tab list. imageUrls holds
 * the attached image URLs: the consumer appends to it after uploads, ImageRemoveListener removes
 * from it, BoardWriteCallable reads it, and updateImageCount redraws the count and the image strip
 * from it.
 */
package app.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentBoardWriteBinding;
import app.rx.Observable;
import app.rx.operators.CallableObservable;
import app.rx.observers.CallbackObserver;
import app.scheduler.JsonRequestTask;
import static app.scheduler.AndroidSchedulers.mainThread;
import app.rx.schedulers.Schedulers;

import java.util.ArrayList;

import yyy.banmalmode.R;

public class BoardWriteFragment extends BaseBoardFragment
{


  public FragmentBoardWriteBinding binding;
  /**
   * Shared by the tab-list request started in onCreateView and by the write reply. Both of those
   * BoardWriteResponseConsumer branches dispose it.
   */
  public CallbackObserver writeDisposable;
  public CallbackObserver imageDisposable;
  /**
   * The tab the screen opened with. The tab-list reply shows the row with this number in the
   * header.
   */
  public int boardTabNo;
  /**
   * Created once in the constructor and never replaced. It holds the URLs as Strings.
   */
  public final ArrayList imageUrls;

  /**
   * The arrow is chosen from the state before the toggle: a visible list gets the down arrow as it
   * is hidden.
   */
  public final void toggleTabList() {
    FragmentBoardWriteBinding binding = this.binding;
    binding.writeBoardTabArrowImageView.setImageResource(
        binding.boardTabSelectLayout.getVisibility() == View.VISIBLE ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
    View tabList = this.binding.boardTabSelectLayout;
    tabList.setVisibility(tabList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  public final void updateSubmitButton() {
    // Only an exactly empty field disables submit, so a title of a single space still counts as
    // filled.
    final boolean anyEmpty = "".equals(this.binding.writeTitleEditText.getText().toString()) || "".equals(this.binding.writeContentEditText.getText().toString());
    binding.writeSubmitBtn.setEnabled(!anyEmpty);
  }

  /**
   * The cast requires writeContentEditText to sit in a RelativeLayout. The bottom margin and the strip
   * are present only when there are images, and the counter shows the size, for example "2".
   */
  public final void updateImageCount() {
    ArrayList urls = this.imageUrls;
    boolean hasImages = urls.size() > 0;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.writeContentEditText.getLayoutParams();
    // Leave room for the image strip below the content field
    layoutParams.bottomMargin = hasImages ? getContext().getResources().getDimensionPixelSize(R.dimen.add_imagelayout_hight) : 0;
    this.binding.writeContentEditText.setLayoutParams(layoutParams);
    this.binding.writeAddImageScrollView.setVisibility(hasImages ? View.VISIBLE : View.GONE);
    this.binding.writeImageLengthTextView.setText("" + urls.size());
  }


  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    this.binding = (FragmentBoardWriteBinding)DataBindingUtil.bind(
      inflater.inflate(
        R.layout.fragment_board_write,
        container, false),
      R.layout.fragment_board_write
    );
    binding.setLifecycleOwner(this);
    binding.setVariable(this);

    Bundle bundle = this.getArguments();

    // A missing boardTabNo reads as 0, and a null arguments bundle throws here.
    this.boardTabNo = bundle.getInt("boardTabNo");

    JsonRequestTask callable = new JsonRequestTask(1);
    Observable observer = new CallableObservable(callable).subscribeOn(Schedulers.io)
      .observeOn(mainThread());
    final BoardWriteResponseConsumer callback = new BoardWriteResponseConsumer(this, 2);
    final CallbackObserver disposable = new CallbackObserver(callback);
    observer.subscribe(disposable);
    this.writeDisposable = disposable;

    return this.binding.getRoot();
  }

  public BoardWriteFragment(){
    this.imageUrls = new ArrayList();
  }



}
