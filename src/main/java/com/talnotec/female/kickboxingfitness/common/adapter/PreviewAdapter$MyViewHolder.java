package com.talnotec.female.kickboxingfitness.common.adapter;

/**
 * Has no members of its own. It passes null to the ae.a_2 constructor.
 */
class PreviewAdapter$MyViewHolder extends ae.a_2 {
    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }

}
