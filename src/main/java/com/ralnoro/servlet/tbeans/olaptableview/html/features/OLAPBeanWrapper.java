package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

/**
 * Wrapper of a bean that shows an OLAP data set.
 */
public abstract class OLAPBeanWrapper extends BeanWrapper {

	/**
	 * Leaves bean null, as BeanWrapper() does.
	 */
	public OLAPBeanWrapper() {
	}

	public OLAPBeanWrapper(Object bean) {
		super(bean);
	}

	/**
	 * Hands an OLAP data set to the wrapped bean.
	 */
	public abstract void setModel(OLAPDataSetInterface model);
}
