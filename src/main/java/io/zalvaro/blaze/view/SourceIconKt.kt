package io.zalvaro.blaze.view
