/*
 * Holds a response status string and an ad status that stays null until assigned.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.AdStatus;

public class CallbackAds {

    public String status;
    public AdStatus ads_status = null;

}
