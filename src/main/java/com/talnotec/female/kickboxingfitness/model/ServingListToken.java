/*
 * Captures List<Serving> for Gson, so elements come back as Serving objects.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.List;

class ServingListToken extends TypeToken<List<Serving>> {
}
