/*
 * Serializable settings holder whose three string fields start empty instead of null.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import java.io.Serializable;

public class Settings implements Serializable {

    public String privacy_policy = "";
    public String fcm_notification_topic = "";
    public String more_apps_url = "";

}
