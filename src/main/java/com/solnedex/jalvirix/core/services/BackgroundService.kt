/*
 * Declares no members; services that implement it gain only this shared type.
 */
package com.solnedex.jalvirix.core.services

interface BackgroundService
