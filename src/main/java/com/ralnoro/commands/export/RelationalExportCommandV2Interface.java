package com.ralnoro.commands.export;

/**
 * A command that exports a relational table model to a Writer or a servlet response.
 */
public interface RelationalExportCommandV2Interface {
}
