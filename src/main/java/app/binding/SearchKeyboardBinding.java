package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import com.android.cinema.view.FocuseAgainListView;
import views.ViewFinder;

/**
 * Binding for the full search keyboard. It holds a type list, digit keys 0 to 9, letter keys A to
 * Z, and three image keys for blank space, clear and delete. Fields are sorted by name, so the
 * image keys sit among the letters.
 */
public final class SearchKeyboardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FocuseAgainListView, not a plain list. The cast in bind throws ClassCastException if the
   * layout gives this id any other view class.
   */
  @NonNull
  public final FocuseAgainListView listSearchType;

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
  public final Button searchBtnKeyA;

  @NonNull
  public final Button searchBtnKeyB;

  /**
   * Blank space, clear and delete are ImageViews, not Buttons. Code that handles every key as a
   * Button, for example to read its text, has to treat these three separately.
   */
  @NonNull
  public final ImageView searchBtnKeyBlankSpace;

  @NonNull
  public final Button searchBtnKeyC;

  @NonNull
  public final ImageView searchBtnKeyClear;

  @NonNull
  public final Button searchBtnKeyD;

  @NonNull
  public final ImageView searchBtnKeyDel;

  @NonNull
  public final Button searchBtnKeyE;

  @NonNull
  public final Button searchBtnKeyF;

  @NonNull
  public final Button searchBtnKeyG;

  @NonNull
  public final Button searchBtnKeyH;

  @NonNull
  public final Button searchBtnKeyI;

  @NonNull
  public final Button searchBtnKeyJ;

  @NonNull
  public final Button searchBtnKeyK;

  @NonNull
  public final Button searchBtnKeyL;

  @NonNull
  public final Button searchBtnKeyM;

  @NonNull
  public final Button searchBtnKeyN;

  @NonNull
  public final Button searchBtnKeyO;

  @NonNull
  public final Button searchBtnKeyP;

  @NonNull
  public final Button searchBtnKeyQ;

  @NonNull
  public final Button searchBtnKeyR;

  @NonNull
  public final Button searchBtnKeyS;

  @NonNull
  public final Button searchBtnKeyT;

  @NonNull
  public final Button searchBtnKeyU;

  @NonNull
  public final Button searchBtnKeyV;

  @NonNull
  public final Button searchBtnKeyW;

  @NonNull
  public final Button searchBtnKeyX;

  @NonNull
  public final Button searchBtnKeyY;

  @NonNull
  public final Button searchBtnKeyZ;

  /**
   * Takes forty-one parameters, thirty-six of them Buttons. The call in bind must pass them in
   * exactly this order: swapping two letters or digits compiles, and the wrong key is then wired
   * to the field.
   */
  public SearchKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FocuseAgainListView listSearchType, @NonNull Button searchBtnKey0,
      @NonNull Button searchBtnKey1, @NonNull Button searchBtnKey2,
      @NonNull Button searchBtnKey3, @NonNull Button searchBtnKey4,
      @NonNull Button searchBtnKey5, @NonNull Button searchBtnKey6,
      @NonNull Button searchBtnKey7, @NonNull Button searchBtnKey8,
      @NonNull Button searchBtnKey9, @NonNull Button searchBtnKeyA,
      @NonNull Button searchBtnKeyB, @NonNull ImageView searchBtnKeyBlankSpace,
      @NonNull Button searchBtnKeyC, @NonNull ImageView searchBtnKeyClear,
      @NonNull Button searchBtnKeyD, @NonNull ImageView searchBtnKeyDel,
      @NonNull Button searchBtnKeyE, @NonNull Button searchBtnKeyF,
      @NonNull Button searchBtnKeyG, @NonNull Button searchBtnKeyH,
      @NonNull Button searchBtnKeyI, @NonNull Button searchBtnKeyJ,
      @NonNull Button searchBtnKeyK, @NonNull Button searchBtnKeyL,
      @NonNull Button searchBtnKeyM, @NonNull Button searchBtnKeyN,
      @NonNull Button searchBtnKeyO, @NonNull Button searchBtnKeyP,
      @NonNull Button searchBtnKeyQ, @NonNull Button searchBtnKeyR,
      @NonNull Button searchBtnKeyS, @NonNull Button searchBtnKeyT,
      @NonNull Button searchBtnKeyU, @NonNull Button searchBtnKeyV,
      @NonNull Button searchBtnKeyW, @NonNull Button searchBtnKeyX,
      @NonNull Button searchBtnKeyY, @NonNull Button searchBtnKeyZ) {
    this.rootView = rootView;
    this.listSearchType = listSearchType;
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
    this.searchBtnKeyA = searchBtnKeyA;
    this.searchBtnKeyB = searchBtnKeyB;
    this.searchBtnKeyBlankSpace = searchBtnKeyBlankSpace;
    this.searchBtnKeyC = searchBtnKeyC;
    this.searchBtnKeyClear = searchBtnKeyClear;
    this.searchBtnKeyD = searchBtnKeyD;
    this.searchBtnKeyDel = searchBtnKeyDel;
    this.searchBtnKeyE = searchBtnKeyE;
    this.searchBtnKeyF = searchBtnKeyF;
    this.searchBtnKeyG = searchBtnKeyG;
    this.searchBtnKeyH = searchBtnKeyH;
    this.searchBtnKeyI = searchBtnKeyI;
    this.searchBtnKeyJ = searchBtnKeyJ;
    this.searchBtnKeyK = searchBtnKeyK;
    this.searchBtnKeyL = searchBtnKeyL;
    this.searchBtnKeyM = searchBtnKeyM;
    this.searchBtnKeyN = searchBtnKeyN;
    this.searchBtnKeyO = searchBtnKeyO;
    this.searchBtnKeyP = searchBtnKeyP;
    this.searchBtnKeyQ = searchBtnKeyQ;
    this.searchBtnKeyR = searchBtnKeyR;
    this.searchBtnKeyS = searchBtnKeyS;
    this.searchBtnKeyT = searchBtnKeyT;
    this.searchBtnKeyU = searchBtnKeyU;
    this.searchBtnKeyV = searchBtnKeyV;
    this.searchBtnKeyW = searchBtnKeyW;
    this.searchBtnKeyX = searchBtnKeyX;
    this.searchBtnKeyY = searchBtnKeyY;
    this.searchBtnKeyZ = searchBtnKeyZ;
  }

  /**
   * Returns the same view that was passed to bind. This class has no inflate, so the caller
   * inflates and attaches the layout itself.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field-name order, not key positions on screen. Adding a key means a field, a
    // constructor parameter, a lookup here and an argument in the return, all in matching places.
    missingId: {
      // Looked up first, so a layout missing both this list and some keys is reported under
      // list_search_type.
      id = R.id.list_search_type;
      FocuseAgainListView listSearchType =
          (FocuseAgainListView) ViewFinder.findChildView(rootView, id);
      if (listSearchType == null) {
        break missingId;
      }

      // The digit ids, and the blank-space, clear and delete ids below, are the same ones
      // SearchKeypadBinding looks up.
      id = R.id.search_btn_key_0;
      Button searchBtnKey0 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey0 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_1;
      Button searchBtnKey1 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey1 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_2;
      Button searchBtnKey2 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey2 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_3;
      Button searchBtnKey3 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey3 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_4;
      Button searchBtnKey4 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey4 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_5;
      Button searchBtnKey5 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey5 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_6;
      Button searchBtnKey6 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey6 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_7;
      Button searchBtnKey7 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey7 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_8;
      Button searchBtnKey8 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey8 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_9;
      Button searchBtnKey9 = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKey9 == null) {
        break missingId;
      }

      id = R.id.search_btn_key_a;
      Button searchBtnKeyA = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyA == null) {
        break missingId;
      }

      id = R.id.search_btn_key_b;
      Button searchBtnKeyB = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyB == null) {
        break missingId;
      }

      // Cast to ImageView. If the layout declares this key as a Button, this throws
      // ClassCastException instead of producing the missing-id message.
      id = R.id.search_btn_key_blankSpace;
      ImageView searchBtnKeyBlankSpace = (ImageView) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyBlankSpace == null) {
        break missingId;
      }

      id = R.id.search_btn_key_c;
      Button searchBtnKeyC = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyC == null) {
        break missingId;
      }

      // Also an ImageView, with the same cast rule as the blank-space key.
      id = R.id.search_btn_key_clear;
      ImageView searchBtnKeyClear = (ImageView) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyClear == null) {
        break missingId;
      }

      id = R.id.search_btn_key_d;
      Button searchBtnKeyD = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyD == null) {
        break missingId;
      }

      // Also an ImageView, with the same cast rule as the blank-space key.
      id = R.id.search_btn_key_del;
      ImageView searchBtnKeyDel = (ImageView) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyDel == null) {
        break missingId;
      }

      id = R.id.search_btn_key_e;
      Button searchBtnKeyE = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyE == null) {
        break missingId;
      }

      id = R.id.search_btn_key_f;
      Button searchBtnKeyF = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyF == null) {
        break missingId;
      }

      id = R.id.search_btn_key_g;
      Button searchBtnKeyG = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyG == null) {
        break missingId;
      }

      id = R.id.search_btn_key_h;
      Button searchBtnKeyH = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyH == null) {
        break missingId;
      }

      id = R.id.search_btn_key_i;
      Button searchBtnKeyI = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyI == null) {
        break missingId;
      }

      id = R.id.search_btn_key_j;
      Button searchBtnKeyJ = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyJ == null) {
        break missingId;
      }

      id = R.id.search_btn_key_k;
      Button searchBtnKeyK = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyK == null) {
        break missingId;
      }

      id = R.id.search_btn_key_l;
      Button searchBtnKeyL = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyL == null) {
        break missingId;
      }

      id = R.id.search_btn_key_m;
      Button searchBtnKeyM = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyM == null) {
        break missingId;
      }

      id = R.id.search_btn_key_n;
      Button searchBtnKeyN = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyN == null) {
        break missingId;
      }

      id = R.id.search_btn_key_o;
      Button searchBtnKeyO = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyO == null) {
        break missingId;
      }

      id = R.id.search_btn_key_p;
      Button searchBtnKeyP = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyP == null) {
        break missingId;
      }

      id = R.id.search_btn_key_q;
      Button searchBtnKeyQ = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyQ == null) {
        break missingId;
      }

      id = R.id.search_btn_key_r;
      Button searchBtnKeyR = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyR == null) {
        break missingId;
      }

      id = R.id.search_btn_key_s;
      Button searchBtnKeyS = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyS == null) {
        break missingId;
      }

      id = R.id.search_btn_key_t;
      Button searchBtnKeyT = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyT == null) {
        break missingId;
      }

      id = R.id.search_btn_key_u;
      Button searchBtnKeyU = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyU == null) {
        break missingId;
      }

      id = R.id.search_btn_key_v;
      Button searchBtnKeyV = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyV == null) {
        break missingId;
      }

      id = R.id.search_btn_key_w;
      Button searchBtnKeyW = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyW == null) {
        break missingId;
      }

      id = R.id.search_btn_key_x;
      Button searchBtnKeyX = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyX == null) {
        break missingId;
      }

      id = R.id.search_btn_key_y;
      Button searchBtnKeyY = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyY == null) {
        break missingId;
      }

      id = R.id.search_btn_key_z;
      Button searchBtnKeyZ = (Button) ViewFinder.findChildView(rootView, id);
      if (searchBtnKeyZ == null) {
        break missingId;
      }

      // The root is cast only after all forty child lookups succeed, so a root that is not a
      // ConstraintLayout is caught last.
      return new SearchKeyboardBinding((ConstraintLayout) rootView, listSearchType, searchBtnKey0,
          searchBtnKey1, searchBtnKey2, searchBtnKey3, searchBtnKey4, searchBtnKey5, searchBtnKey6,
          searchBtnKey7, searchBtnKey8, searchBtnKey9, searchBtnKeyA, searchBtnKeyB,
          searchBtnKeyBlankSpace, searchBtnKeyC, searchBtnKeyClear, searchBtnKeyD, searchBtnKeyDel,
          searchBtnKeyE, searchBtnKeyF, searchBtnKeyG, searchBtnKeyH, searchBtnKeyI, searchBtnKeyJ,
          searchBtnKeyK, searchBtnKeyL, searchBtnKeyM, searchBtnKeyN, searchBtnKeyO, searchBtnKeyP,
          searchBtnKeyQ, searchBtnKeyR, searchBtnKeyS, searchBtnKeyT, searchBtnKeyU, searchBtnKeyV,
          searchBtnKeyW, searchBtnKeyX, searchBtnKeyY, searchBtnKeyZ);
    }
    // Reached only through a break, so id is the last one tried, which is the missing one. The
    // exception carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
