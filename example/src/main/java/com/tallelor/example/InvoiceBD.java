package com.tallelor.example;

import com.tallelor.platform.commons.base.BaseBDImpl;

/**
 * Business delegate to the billing module, listed in com/tallelor/billing/api/bd/bdconfig.xml
 */
public class InvoiceBD extends BaseBDImpl {
}
