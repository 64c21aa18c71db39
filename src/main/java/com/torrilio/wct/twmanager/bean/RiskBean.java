package com.torrilio.wct.twmanager.bean;

/**
 * The backend's risk state for this device, stored as "riskstate".
 */
public class RiskBean {
    public int riskState;
}
