// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves; written from its
// callers, the generated *Binding classes of com.dorlelio.finnzer.databinding.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** The layout's outermost view. */
  @NonNull
  View getRoot();
}
