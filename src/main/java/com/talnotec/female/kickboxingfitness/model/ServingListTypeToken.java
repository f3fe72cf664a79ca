package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.List;

/**
 * Same captured type as ServingListToken, used for serializing serving lists.
 */
class ServingListTypeToken extends TypeToken<List<Serving>> {
}
