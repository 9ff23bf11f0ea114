/*
 * Wraps a numeric search keypad in a ConstraintLayout: ten digit buttons plus four ImageView keys
 * held as keySpace, keyClear, keyBackspace and keyLetters. bind fetches the fourteen children by
 * id in a fixed order, then casts the root and passes everything to the positional constructor;
 * getRoot hands back that root. The digit, blankSpace, clear and del ids are the same R.id
 * constants that SearchKeyboardBinding.bind looks up, so both bindings find views by these ids,
 * each within its own tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import androidx.viewbinding.ViewBindings;

public final class SearchKeypadBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike SearchKeyboardBinding, whose digit fields are key0 to key9, these keep the id-based
   * names searchBtnKey0 to searchBtnKey9.
   */
  @NonNull
  public final Button searchBtnKey0;

  @NonNull
  public final Button searchBtnKey1;

  @NonNull
  public final Button searchBtnKey2;

  @NonNull
  public final Button searchBtnKey3;

  @NonNull
  public final Button searchBtnKey4;

  @NonNull
  public final Button searchBtnKey5;

  @NonNull
  public final Button searchBtnKey6;

  @NonNull
  public final Button searchBtnKey7;

  @NonNull
  public final Button searchBtnKey8;

  @NonNull
  public final Button searchBtnKey9;

  @NonNull
  public final ImageView keySpace;

  @NonNull
  public final ImageView keyClear;

  @NonNull
  public final ImageView keyBackspace;

  /**
   * Filled from search_btn_key_letter, an id that SearchKeyboardBinding does not use.
   */
  @NonNull
  public final ImageView keyLetters;

  /**
   * Ten Button parameters in a row mean a swapped pair still compiles, so keep this order matching
   * the lookups and the call in bind. Nothing is checked for null here.
   */
  public SearchKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull Button searchBtnKey0,
      @NonNull Button searchBtnKey1, @NonNull Button searchBtnKey2,
      @NonNull Button searchBtnKey3, @NonNull Button searchBtnKey4,
      @NonNull Button searchBtnKey5, @NonNull Button searchBtnKey6,
      @NonNull Button searchBtnKey7, @NonNull Button searchBtnKey8,
      @NonNull Button searchBtnKey9, @NonNull ImageView searchBtnKeyBlankSpace,
      @NonNull ImageView searchBtnKeyClear, @NonNull ImageView searchBtnKeyDel,
      @NonNull ImageView searchBtnKeyLetter) {
    this.rootView = rootView;
    this.searchBtnKey0 = searchBtnKey0;
    this.searchBtnKey1 = searchBtnKey1;
    this.searchBtnKey2 = searchBtnKey2;
    this.searchBtnKey3 = searchBtnKey3;
    this.searchBtnKey4 = searchBtnKey4;
    this.searchBtnKey5 = searchBtnKey5;
    this.searchBtnKey6 = searchBtnKey6;
    this.searchBtnKey7 = searchBtnKey7;
    this.searchBtnKey8 = searchBtnKey8;
    this.searchBtnKey9 = searchBtnKey9;
    this.keySpace = searchBtnKeyBlankSpace;
    this.keyClear = searchBtnKeyClear;
    this.keyBackspace = searchBtnKeyDel;
    this.keyLetters = searchBtnKeyLetter;
  }

  /**
   * Returns the same object stored by the constructor; bind always supplies the cast root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeypadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Digits come first, and the ImageView keys follow in sorted id order: blankSpace, clear,
      // del, letter.
      id = R.id.search_btn_key_0;
      Button searchBtnKey0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey0 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_1;
      Button searchBtnKey1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey1 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_2;
      Button searchBtnKey2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey2 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_3;
      Button searchBtnKey3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey3 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_4;
      Button searchBtnKey4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey4 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_5;
      Button searchBtnKey5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey5 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_6;
      Button searchBtnKey6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey6 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_7;
      Button searchBtnKey7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey7 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_8;
      Button searchBtnKey8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey8 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_9;
      Button searchBtnKey9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKey9 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_blankSpace;
      // The four remaining keys are ImageViews. A view of another class under one of these ids
      // fails the cast with ClassCastException before the missing-view check runs.
      ImageView searchBtnKeyBlankSpace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyBlankSpace == null) {
        break missingId;
      }

      id = R.id.search_btn_key_clear;
      ImageView searchBtnKeyClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyClear == null) {
        break missingId;
      }

      id = R.id.search_btn_key_del;
      ImageView searchBtnKeyDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyDel == null) {
        break missingId;
      }

      // This is the last lookup; if search_btn_key_letter is absent, the thirteen views found so
      // far are discarded and the throw below reports this id.
      id = R.id.search_btn_key_letter;
      ImageView searchBtnKeyLetter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyLetter == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found.
      return new SearchKeypadBinding((ConstraintLayout) rootView, searchBtnKey0, searchBtnKey1,
          searchBtnKey2, searchBtnKey3, searchBtnKey4, searchBtnKey5, searchBtnKey6, searchBtnKey7,
          searchBtnKey8, searchBtnKey9, searchBtnKeyBlankSpace, searchBtnKeyClear, searchBtnKeyDel,
          searchBtnKeyLetter);
    }
    // id holds the id set before the failed lookup, so the message names that view; for example,
    // it is R.id.search_btn_key_clear when the clear key is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
