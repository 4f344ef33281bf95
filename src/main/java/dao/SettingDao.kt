/*
 * Another memberless interface; it declares no methods, properties or annotations.
 */
package dao

interface SettingDao
