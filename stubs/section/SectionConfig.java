// Stands in for the sectioned-adapter library's SectionParameters and its Builder (renamed section.SectionConfig;
// the library is not served). The no-arg instance is the builder, the copy constructor builds the parameters.
package section;

public final class SectionConfig {
    public int itemLayout;
    public int headerLayout;
    public int footerLayout;
    // the same builder fields under the names the history sections use
    public int itemLayoutId;
    public int headerLayoutId;

    public SectionConfig() {
    }

    public SectionConfig(SectionConfig builder) {
        itemLayout = builder.itemLayout != 0 ? builder.itemLayout : builder.itemLayoutId;
        headerLayout = builder.headerLayout != 0 ? builder.headerLayout : builder.headerLayoutId;
        footerLayout = builder.footerLayout;
        itemLayoutId = itemLayout;
        headerLayoutId = headerLayout;
    }
}
