package com.ralnoro.actionprovider;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.swing.util.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An action: values by key in the order they were first put, a descriptor for each of them, the
 * command it runs and an id.
 */
public class BaseAction implements Action {

	/** The status of an action that can be used. */
	public static final int ENABLED = 0;
	/** The status of an action that cannot be used now. */
	public static final int DISABLED = 1;

	private final LinkedHashMap values = new LinkedHashMap();
	private final HashMap descriptors = new HashMap();
	private String id;
	private BaseCommand command;
	private boolean enabled = true;

	/**
	 * Returns the id of the element written for this action.
	 * @return the id, or null
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id of the element written for this action.
	 * @param id the id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sets the command the action runs.
	 * @param command the command
	 */
	public void setCommand(BaseCommand command) {
		this.command = command;
	}

	/**
	 * Returns the command the action runs.
	 * @return the command, or null
	 */
	public BaseCommand getCommand() {
		return command;
	}

	/** {@inheritDoc} */
	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	/** {@inheritDoc} */
	public Object getValue(String key) {
		return values.get(key);
	}

	/**
	 * Returns the keys of the values, in the order they were first put.
	 * @return the keys
	 */
	public List getKeys() {
		return new ArrayList(values.keySet());
	}

	/**
	 * Returns the descriptor of an attribute, creating it on first use.
	 * @param key the attribute's key
	 * @return the descriptor
	 */
	public AttributeDescriptor getAttributeDescriptor(String key) {
		AttributeDescriptor descriptor = (AttributeDescriptor) descriptors.get(key);
		if (descriptor == null) {
			descriptor = new AttributeDescriptor();
			descriptors.put(key, descriptor);
		}
		return descriptor;
	}

	/** {@inheritDoc} */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets whether the action can be used.
	 * @param enabled true when enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
