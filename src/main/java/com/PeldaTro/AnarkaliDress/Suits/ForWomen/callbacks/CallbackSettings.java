/*
 * Pairs a response status string with a settings object and an ad status; both objects start null,
 * so readers must check them before use.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.AdStatus;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Settings;

public class CallbackSettings {

    public String status;
    public Settings settings = null;
    public AdStatus ads_status = null;

}
