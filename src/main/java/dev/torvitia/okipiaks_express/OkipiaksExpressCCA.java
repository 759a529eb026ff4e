/*
 * Gives each world its own MedicalComponent under MedicalComponent.KEY, built by a factory that
 * makes a fresh component for every world.
 */
package dev.torvitia.okipiaks_express;

import dev.torvitia.okipiaks_express.cca.MedicalComponent;

import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public class OkipiaksExpressCCA implements WorldComponentInitializer {
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
        registry.register(MedicalComponent.KEY, MedicalComponent::new);
    }
}
