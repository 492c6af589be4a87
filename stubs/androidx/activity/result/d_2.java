// Stands in for a class R8 merged from ViewDataBinding.IncludedLayouts (the table of included layouts a
// binding reads: H(...) = setIncludes(0, ...)) and a schedule-config value builder (kind 21, used by TaggedHolder).
package androidx.activity.result;

public class d_2 {
    public String[] layouts = new String[0];
    public int[] indexes = new int[0];
    public int[] layoutIds = new int[0];

    public Object y_3;
    public long w_3;
    public long x;

    public d_2(int bindingCount) {
    }

    public d_2(int kind, int unused) {
    }

    // The includes of the layout root: layout names, the binding slot each fills, and their layout ids.
    public void H(String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts = layouts;
        this.indexes = indexes;
        this.layoutIds = layoutIds;
    }

    public Object g() {
        return this;
    }
}
