/*
 * Wraps an on-screen search keyboard laid out in a ConstraintLayout. It holds a
 * FocuseAgainListView, ten digit buttons, twenty-six letter buttons and three ImageView keys held
 * as keySpace, keyClear and keyBackspace. bind looks up all forty children by id and only then
 * builds the binding through the long positional constructor, so bind, the constructor parameters
 * and the assignments must list the views in matching order. No inflate method is offered, so the
 * tree must already exist before bind is called; getRoot returns the ConstraintLayout it was
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import com.android.cinema.view.FocuseAgainListView;
import androidx.viewbinding.ViewBindings;

public final class SearchKeyboardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from list_search_type; unlike most of the keys, this field's name does not follow its
   * id.
   */
  @NonNull
  public final FocuseAgainListView categoryList;

  /**
   * Digit keys key0 to key9 come from search_btn_key_0 through search_btn_key_9, and letter keys
   * keyA to keyZ come from search_btn_key_a through search_btn_key_z, each a Button.
   */
  @NonNull
  public final Button key0;

  @NonNull
  public final Button key1;

  @NonNull
  public final Button key2;

  @NonNull
  public final Button key3;

  @NonNull
  public final Button key4;

  @NonNull
  public final Button key5;

  @NonNull
  public final Button key6;

  @NonNull
  public final Button key7;

  @NonNull
  public final Button key8;

  @NonNull
  public final Button key9;

  @NonNull
  public final Button keyA;

  @NonNull
  public final Button keyB;

  /**
   * Declared between keyB and keyC because every list here follows sorted id order.
   * search_btn_key_blankSpace sorts after search_btn_key_b, which is its prefix, and before
   * search_btn_key_c.
   */
  @NonNull
  public final ImageView keySpace;

  @NonNull
  public final Button keyC;

  /**
   * An ImageView from search_btn_key_clear, which sorts between the c and d keys.
   */
  @NonNull
  public final ImageView keyClear;

  @NonNull
  public final Button keyD;

  /**
   * An ImageView filled from search_btn_key_del, sorted between the d and e keys; the field name
   * differs from the id.
   */
  @NonNull
  public final ImageView keyBackspace;

  @NonNull
  public final Button keyE;

  @NonNull
  public final Button keyF;

  @NonNull
  public final Button keyG;

  @NonNull
  public final Button keyH;

  @NonNull
  public final Button keyI;

  @NonNull
  public final Button keyJ;

  @NonNull
  public final Button keyK;

  @NonNull
  public final Button keyL;

  @NonNull
  public final Button keyM;

  @NonNull
  public final Button keyN;

  @NonNull
  public final Button keyO;

  @NonNull
  public final Button keyP;

  @NonNull
  public final Button keyQ;

  @NonNull
  public final Button keyR;

  @NonNull
  public final Button keyS;

  @NonNull
  public final Button keyT;

  @NonNull
  public final Button keyU;

  @NonNull
  public final Button keyV;

  @NonNull
  public final Button keyW;

  @NonNull
  public final Button keyX;

  @NonNull
  public final Button keyY;

  @NonNull
  public final Button keyZ;

  /**
   * Parameters are positional and thirty-six of them are Buttons, so swapping two Button arguments
   * in bind still compiles yet wires a key to the wrong field. Keep the parameter order, the
   * assignments and the call in bind in step. Nothing here checks for null; that guarantee comes
   * from bind.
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
    // Each assignment copies one parameter. Field names drop the searchBtn prefix, except that
    // list_search_type, blankSpace and del become categoryList, keySpace and keyBackspace.
    this.rootView = rootView;
    this.categoryList = listSearchType;
    this.key0 = searchBtnKey0;
    this.key1 = searchBtnKey1;
    this.key2 = searchBtnKey2;
    this.key3 = searchBtnKey3;
    this.key4 = searchBtnKey4;
    this.key5 = searchBtnKey5;
    this.key6 = searchBtnKey6;
    this.key7 = searchBtnKey7;
    this.key8 = searchBtnKey8;
    this.key9 = searchBtnKey9;
    this.keyA = searchBtnKeyA;
    this.keyB = searchBtnKeyB;
    this.keySpace = searchBtnKeyBlankSpace;
    this.keyC = searchBtnKeyC;
    this.keyClear = searchBtnKeyClear;
    this.keyD = searchBtnKeyD;
    this.keyBackspace = searchBtnKeyDel;
    this.keyE = searchBtnKeyE;
    this.keyF = searchBtnKeyF;
    this.keyG = searchBtnKeyG;
    this.keyH = searchBtnKeyH;
    this.keyI = searchBtnKeyI;
    this.keyJ = searchBtnKeyJ;
    this.keyK = searchBtnKeyK;
    this.keyL = searchBtnKeyL;
    this.keyM = searchBtnKeyM;
    this.keyN = searchBtnKeyN;
    this.keyO = searchBtnKeyO;
    this.keyP = searchBtnKeyP;
    this.keyQ = searchBtnKeyQ;
    this.keyR = searchBtnKeyR;
    this.keyS = searchBtnKeyS;
    this.keyT = searchBtnKeyT;
    this.keyU = searchBtnKeyU;
    this.keyV = searchBtnKeyV;
    this.keyW = searchBtnKeyW;
    this.keyX = searchBtnKeyX;
    this.keyY = searchBtnKeyY;
    this.keyZ = searchBtnKeyZ;
  }

  /**
   * Returns the object passed as rootView, which bind obtains by casting the view it was given.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The list comes first because list_search_type sorts ahead of every search_btn_key id. The
      // cast to FocuseAgainListView throws ClassCastException if the view found has a different
      // class.
      id = R.id.list_search_type;
      FocuseAgainListView listSearchType =
          (FocuseAgainListView) ViewBindings.findChildViewById(rootView, id);
      if (listSearchType == null) {
        break missingId;
      }

      // From here each step sets id before the lookup, so if a key is absent the code after the
      // block reads that key's id. For example, a missing search_btn_key_5 breaks out with id
      // equal to R.id.search_btn_key_5, after keys 0 to 4 were already found.
      id = R.id.search_btn_key_0;
      // findChildViewById searches the views below rootView for the id, not rootView itself.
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

      // Letters start after the digits because '9' sorts before 'a'.
      id = R.id.search_btn_key_a;
      Button searchBtnKeyA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyA == null) {
        break missingId;
      }

      id = R.id.search_btn_key_b;
      Button searchBtnKeyB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyB == null) {
        break missingId;
      }

      // This key is an ImageView, not a Button, so a Button placed under this id fails the cast
      // with ClassCastException rather than the missing-view error.
      id = R.id.search_btn_key_blankSpace;
      ImageView searchBtnKeyBlankSpace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyBlankSpace == null) {
        break missingId;
      }

      id = R.id.search_btn_key_c;
      Button searchBtnKeyC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyC == null) {
        break missingId;
      }

      // The clear key is also an ImageView; like blankSpace and del, it sits at the sorted
      // position of its id rather than at the end.
      id = R.id.search_btn_key_clear;
      ImageView searchBtnKeyClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyClear == null) {
        break missingId;
      }

      id = R.id.search_btn_key_d;
      Button searchBtnKeyD = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyD == null) {
        break missingId;
      }

      // del sorts after d because d is its prefix; the ImageView found here becomes keyBackspace.
      id = R.id.search_btn_key_del;
      ImageView searchBtnKeyDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyDel == null) {
        break missingId;
      }

      id = R.id.search_btn_key_e;
      Button searchBtnKeyE = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyE == null) {
        break missingId;
      }

      id = R.id.search_btn_key_f;
      Button searchBtnKeyF = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyF == null) {
        break missingId;
      }

      id = R.id.search_btn_key_g;
      Button searchBtnKeyG = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyG == null) {
        break missingId;
      }

      id = R.id.search_btn_key_h;
      Button searchBtnKeyH = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyH == null) {
        break missingId;
      }

      id = R.id.search_btn_key_i;
      Button searchBtnKeyI = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyI == null) {
        break missingId;
      }

      id = R.id.search_btn_key_j;
      Button searchBtnKeyJ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyJ == null) {
        break missingId;
      }

      id = R.id.search_btn_key_k;
      Button searchBtnKeyK = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyK == null) {
        break missingId;
      }

      id = R.id.search_btn_key_l;
      Button searchBtnKeyL = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyL == null) {
        break missingId;
      }

      id = R.id.search_btn_key_m;
      Button searchBtnKeyM = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyM == null) {
        break missingId;
      }

      id = R.id.search_btn_key_n;
      Button searchBtnKeyN = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyN == null) {
        break missingId;
      }

      id = R.id.search_btn_key_o;
      Button searchBtnKeyO = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyO == null) {
        break missingId;
      }

      id = R.id.search_btn_key_p;
      Button searchBtnKeyP = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyP == null) {
        break missingId;
      }

      id = R.id.search_btn_key_q;
      Button searchBtnKeyQ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyQ == null) {
        break missingId;
      }

      id = R.id.search_btn_key_r;
      Button searchBtnKeyR = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyR == null) {
        break missingId;
      }

      id = R.id.search_btn_key_s;
      Button searchBtnKeyS = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyS == null) {
        break missingId;
      }

      id = R.id.search_btn_key_t;
      Button searchBtnKeyT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyT == null) {
        break missingId;
      }

      id = R.id.search_btn_key_u;
      Button searchBtnKeyU = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyU == null) {
        break missingId;
      }

      id = R.id.search_btn_key_v;
      Button searchBtnKeyV = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyV == null) {
        break missingId;
      }

      id = R.id.search_btn_key_w;
      Button searchBtnKeyW = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyW == null) {
        break missingId;
      }

      id = R.id.search_btn_key_x;
      Button searchBtnKeyX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyX == null) {
        break missingId;
      }

      id = R.id.search_btn_key_y;
      Button searchBtnKeyY = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyY == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only once all forty children
      // have been found.
      id = R.id.search_btn_key_z;
      Button searchBtnKeyZ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchBtnKeyZ == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after every child lookup has succeeded, so
      // a root of another class surfaces as ClassCastException only when the layout is otherwise
      // complete. Arguments follow sorted id order, matching the constructor.
      return new SearchKeyboardBinding((ConstraintLayout) rootView, listSearchType, searchBtnKey0,
          searchBtnKey1, searchBtnKey2, searchBtnKey3, searchBtnKey4, searchBtnKey5, searchBtnKey6,
          searchBtnKey7, searchBtnKey8, searchBtnKey9, searchBtnKeyA, searchBtnKeyB,
          searchBtnKeyBlankSpace, searchBtnKeyC, searchBtnKeyClear, searchBtnKeyD, searchBtnKeyDel,
          searchBtnKeyE, searchBtnKeyF, searchBtnKeyG, searchBtnKeyH, searchBtnKeyI, searchBtnKeyJ,
          searchBtnKeyK, searchBtnKeyL, searchBtnKeyM, searchBtnKeyN, searchBtnKeyO, searchBtnKeyP,
          searchBtnKeyQ, searchBtnKeyR, searchBtnKeyS, searchBtnKeyT, searchBtnKeyU, searchBtnKeyV,
          searchBtnKeyW, searchBtnKeyX, searchBtnKeyY, searchBtnKeyZ);
    }
    // Reached only through a break, so id holds the first absent view's id, and getResourceName
    // turns it into the package:type/entry form for the message. The String local may share the
    // label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; later ones are never checked, so fixing one may
    // expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
