package org.norrivo.kotlin.patterns.restartableJob
