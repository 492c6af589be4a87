// Stands in for one class merged from ViewDataBinding.IncludedLayouts (the table of included layouts a
// binding reads; setIncludes fills index 0) and the transport scheduler's config value builder
// (SchedulerConfig.ConfigValue.Builder: flags, delta, maxAllowedDelay; kind 21, used by TaggedHolder).
package androidx.activity.result;

public class d_2 {
    public String[] layouts = new String[0];
    public int[] indexes = new int[0];
    public int[] layoutIds = new int[0];

    public Object flags;
    public long delta;
    public long maxAllowedDelay;

    /**
     * bindingCount is ignored; the library's IncludedLayouts sizes one include set per binding
     * from it.
     */
    public d_2(int bindingCount) {
    }

    public d_2(int kind, int unused) {
    }

    // The includes of the layout root: layout names, the binding slot each fills, and their layout ids.
    public void setIncludes(String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts = layouts;
        this.indexes = indexes;
        this.layoutIds = layoutIds;
    }

    public Object build() {
        return this;
    }
}
