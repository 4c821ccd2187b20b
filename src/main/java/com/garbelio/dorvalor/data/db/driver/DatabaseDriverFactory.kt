/*
 * Builds the SQLite driver that backs SecureDatabase, storing its tables in a file named secure.db
 * through the given Android context.
 */
package com.garbelio.dorvalor.data.db.driver

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.garbelio.dorvalor.data.db.model.SecureDatabase

class DatabaseDriverFactory(private val context: Context) {
	
	fun createDriver(): SqlDriver {
		// Each call returns a new driver rather than reusing one.
		return AndroidSqliteDriver(
			schema = SecureDatabase.Schema,
			context = context,
			name = "secure.db",
		)
		
	}
}
