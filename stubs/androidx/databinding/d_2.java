// Stands in for androidx.databinding.DataBindingUtil under another name; all of it is in DataBindingUtil.
package androidx.databinding;

public class d_2 extends DataBindingUtil {
}
