// Stands in for the sectioned-adapter library's StatelessSection (the library is not served): a section with
// only the loaded state, its header, content rows and footer.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
