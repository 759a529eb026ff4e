/*
 * Starts the server-side handlers for the athlete, medical and gravedigger roles; each init call
 * shown here registers new event listeners, so this should run once.
 */
package dev.torvitia.okipiaks_express.registry;

import dev.torvitia.okipiaks_express.registry.handler.AthleteHandler;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerEquipHandler;
import dev.torvitia.okipiaks_express.registry.handler.GravediggerHandler;
import dev.torvitia.okipiaks_express.registry.handler.MedicalHandler;

public class RoleHandler {

    public static void init(){
        AthleteHandler.init();
        MedicalHandler.init();
        GravediggerHandler.init();
        GravediggerEquipHandler.init();
    }

}
