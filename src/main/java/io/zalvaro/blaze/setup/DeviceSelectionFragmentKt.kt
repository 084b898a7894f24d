package io.zalvaro.blaze.setup
