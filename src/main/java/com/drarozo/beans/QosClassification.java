package com.drarozo.beans;

/**
 * One QoS classification entry of an SsidConfig.
 */
public class QosClassification {

}
